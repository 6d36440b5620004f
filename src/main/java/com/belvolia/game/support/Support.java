/*
 * Declares an empty final class that has no fields or methods.
 */
package com.belvolia.game.support;

public final class Support {}
