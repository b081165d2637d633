package com.talrorel.water;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    /**
     * Permission strings used by the push library; the value must match the name declared in the
     * manifest.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.talrorel.water.permission.JPUSH_MESSAGE";
    }
}
