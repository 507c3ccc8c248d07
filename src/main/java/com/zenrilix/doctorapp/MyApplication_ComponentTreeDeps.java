/*
 * Declares an empty final class with no members at all.
 */
package com.zenrilix.doctorapp;

public final class MyApplication_ComponentTreeDeps {
}
