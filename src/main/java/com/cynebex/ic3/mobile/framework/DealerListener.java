/*
 * Declares an empty public interface with no methods.
 */
package com.cynebex.ic3.mobile.framework;

public interface DealerListener
{
}
