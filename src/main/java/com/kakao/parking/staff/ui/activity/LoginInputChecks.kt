package com.kakao.parking.staff.ui.activity

/**
 * Input checks of the login screen's two forms.
 */

// Owner ID: longer than three characters once surrounding blanks are trimmed.
fun CharSequence.isLongerThanThree(): Boolean = trim().length > 3

// Owner password: exactly six characters.
fun CharSequence.isSixDigitCode(): Boolean = length == 6

// Staff phone: 13 characters or more with the separators, e.g. "010-1234-5678".
fun CharSequence.isLongerThanTwelve(): Boolean = length > 12

// Staff password: exactly six characters, any kind.
fun CharSequence.isSixDigitCodeAllowSpecial(): Boolean = length == 6
