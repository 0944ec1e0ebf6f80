/*
 * Empty abstract base type that b_2 extends; it declares no members.
 */
package com.supersonic.wisdom.library.api;

public abstract class a_2
{
}
