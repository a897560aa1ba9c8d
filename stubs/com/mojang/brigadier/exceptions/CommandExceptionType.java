// Stand-in for Brigadier's CommandExceptionType: the kind a syntax error belongs to.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
