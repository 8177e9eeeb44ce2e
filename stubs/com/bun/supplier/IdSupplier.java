package com.bun.supplier;

/**
 * Stand-in for the OAID (MSA) SDK's id supplier type.
 */
public interface IdSupplier {
    String getOAID();
}
