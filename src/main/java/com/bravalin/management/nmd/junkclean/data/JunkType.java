/*
 * Kinds a junk entry can have; AbstractJunkInfo defaults to APPCACHE.
 */
package com.bravalin.management.nmd.junkclean.data;

public enum JunkType {
	APPCACHE,ADCACHE,OBSOLUTEAPK,RESIDUALJUNK,MEMORYJUNK,UNWANTFILE
}
