/*
 * Declares an empty final class with no fields or methods.
 */
package com.cynebex.ic3.mobile.a;

public final class EmptyHolder {

}
