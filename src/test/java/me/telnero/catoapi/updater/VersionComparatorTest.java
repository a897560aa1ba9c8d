/*
 * Pins down VersionComparator.isNewer(a, b), which is true when b is newer than a. Numbers compare
 * by value, and a numeric token outranks a text one. Text tokens compare regardless of case, a
 * leading v or V is dropped, and missing tokens count as zero. ".", "-", "_" and "+" all separate
 * tokens.
 */
package me.telnero.catoapi.updater;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VersionComparatorTest {

    @Test
    void numericTokensCompareAsNumbers() {
        assertTrue(VersionComparator.isNewer("1.9.0", "1.10.0"));
        assertFalse(VersionComparator.isNewer("1.10.0", "1.9.0"));
        // A null first version gives false here.
        assertFalse(VersionComparator.isNewer(null, "1.0"));
    }

    @Test
    void numericTokenBeatsTextTokenAndTextComparesAlphabetically() {
        assertTrue(VersionComparator.isNewer("1.2.beta", "1.2.0"));
        assertFalse(VersionComparator.isNewer("1.2.0", "1.2.beta"));
        // "RC" counts as newer than "beta", which holds only if case is ignored, since "rc" sorts
        // after "beta".
        assertTrue(VersionComparator.isNewer("1.2.beta", "1.2.RC"));
    }

    @Test
    void leadingVIsIgnored() {
        assertFalse(VersionComparator.isNewer("v1.2", "1.2"));
        assertTrue(VersionComparator.isNewer("V1.2", "v1.3"));
    }

    @Test
    void missingTokensCountAsZero() {
        assertFalse(VersionComparator.isNewer("1.2", "1.2.0"));
        assertTrue(VersionComparator.isNewer("1.2", "1.2.1"));
    }

    @Test
    void fourSeparatorsAreInterchangeable() {
        assertFalse(VersionComparator.isNewer("1.2.3.4", "1-2_3+4"));
        assertTrue(VersionComparator.isNewer("1.2.3.4", "1-2_3+5"));
    }
}
