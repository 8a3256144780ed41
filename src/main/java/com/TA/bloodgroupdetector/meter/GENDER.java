/*
 * Two genders; the gender screen stores the chosen one.
 */
package com.TA.bloodgroupdetector.meter;

enum GENDER {
	MALE, FEMAIL
}
