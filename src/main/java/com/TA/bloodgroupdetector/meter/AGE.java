/*
 * Age bands; the age screen stores one, and the scanner uses it to pick a reading table.
 */
package com.TA.bloodgroupdetector.meter;

enum AGE {
	SMALL, MEDIUM, LARGE, EXTRA_LARGE;
}
