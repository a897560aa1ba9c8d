package me.telnero.catoapi.updater;

/**
 * Simple version comparator splitting on '.', '-', '_' and '+'.
 * <p>
 * Handles variable lengths, major.minor.patch numbers, and prefixes like 'v' or 'V'.
 */
public final class VersionComparator {

    private VersionComparator() {
    }

    /**
     * Checks if {@code remoteVersion} is an upgrade from {@code currentVersion}.
     *
     * @param currentVersion The current version string (e.g. "1.2.0").
     * @param remoteVersion  The remote candidate version string (e.g. "1.2.1" or "v1.3.0").
     * @return {@code true} if the remote version is newer than the current.
     */
    public static boolean isNewer(String currentVersion, String remoteVersion) {
        // A missing version on either side never counts as an upgrade.
        if (currentVersion == null || remoteVersion == null) {
            return false;
        }

        String cur = clean(currentVersion);
        String rem = clean(remoteVersion);

        // Equal after cleaning and ignoring case, for example "v1.2" and "1.2", means not newer.
        if (cur.equalsIgnoreCase(rem)) {
            return false;
        }

        // Separators are interchangeable, so "1.2-3" and "1.2.3" split into the same tokens.
        String[] curParts = cur.split("[.\\-_+]");
        String[] remParts = rem.split("[.\\-_+]");

        int maxLen = Math.max(curParts.length, remParts.length);
        for (int i = 0; i < maxLen; i++) {
            // Missing tokens count as "0", so "1.2" and "1.2.0" compare equal while "1.2.1" is
            // newer than "1.2".
            String curToken = i < curParts.length ? curParts[i] : "0";
            String remToken = i < remParts.length ? remParts[i] : "0";

            if (curToken.equalsIgnoreCase(remToken)) {
                continue;
            }

            // Tokens too large for an int also come back null and fall into the string comparison
            // below.
            Integer curNum = tryParseInt(curToken);
            Integer remNum = tryParseInt(remToken);

            if (curNum != null && remNum != null) {
                int cmp = remNum.compareTo(curNum);
                if (cmp != 0) {
                    return cmp > 0; // Remote is higher
                }
            } else {
                // Non-numeric mixed. Simple string comparison or prioritize numeric
                if (curNum != null) {
                    // A numeric token beats a non-numeric one, so "1.2.0" is newer than
                    // "1.2.beta".
                    return false; // Local is numeric (e.g. 1.2.0), remote is non-numeric (e.g. 1.2.beta) -> local is newer
                }
                if (remNum != null) {
                    return true; // Remote is numeric, local is non-numeric -> remote is newer
                }
                // Two non-numeric tokens compare alphabetically ignoring case, so "rc" is newer
                // than "beta".
                int cmp = remToken.compareToIgnoreCase(curToken);
                if (cmp != 0) {
                    return cmp > 0;
                }
            }
        }

        return false;
    }

    /**
     * Only one leading 'v' or 'V' is removed, after trimming surrounding whitespace.
     */
    private static String clean(String v) {
        v = v.trim();
        if (v.startsWith("v") || v.startsWith("V")) {
            v = v.substring(1).trim();
        }
        return v;
    }

    private static Integer tryParseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
