package com.bun.miitmdid.supplier.g.a;

/** Stand-in for a class of the OAID SDK, which is not here: only a field type of b. */
public class a_2 {
}
