/*
 * Declares a package-private class with no fields or methods.
 */
package com.pelnora.mobile110.fragment;

class EmptyPlaceholder
{
}
