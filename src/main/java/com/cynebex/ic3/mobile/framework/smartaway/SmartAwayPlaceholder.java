/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cynebex.ic3.mobile.framework.smartaway;

class SmartAwayPlaceholder {
}
