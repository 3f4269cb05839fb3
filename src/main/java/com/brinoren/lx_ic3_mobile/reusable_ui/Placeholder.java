/*
 * An empty package-private class with no fields or methods.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

class Placeholder {
}
