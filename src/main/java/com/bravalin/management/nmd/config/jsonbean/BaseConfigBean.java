/*
 * Contract for config beans: expose a numeric version and a validity check.
 */
package com.bravalin.management.nmd.config.jsonbean;

public interface BaseConfigBean {

    long getVersion();

    boolean isValid();
}
