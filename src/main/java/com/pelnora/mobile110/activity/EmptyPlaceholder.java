/*
 * A package-private class whose body declares no members at all.
 */
package com.pelnora.mobile110.activity;

class EmptyPlaceholder {
	;
}
