package com.supersonic.wisdom.library.api;

/**
 * The type of the SDK singleton; b_2 holds its components.
 */
public abstract class a_2
{
}
