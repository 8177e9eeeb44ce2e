package com.bun.supplier;

/**
 * Stand-in for the OAID (MSA) SDK's listener type.
 */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
