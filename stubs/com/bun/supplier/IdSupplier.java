package com.bun.supplier;

/** Stand-in for the OAID SDK. */
public interface IdSupplier {
    String getOAID();
}
