package com.bun.supplier;

/** Stand-in for the OAID SDK. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
