package com.calrezo.common;

/** Implemented by the profile tab (PersonFragment); it declares nothing of its own. */
public interface PersonCallback {
}
