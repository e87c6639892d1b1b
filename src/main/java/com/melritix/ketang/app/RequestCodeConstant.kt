/*
 * Shared request code for login, used to match an activity result to its request.
 */
package com.melritix.ketang.app

const val REQUEST_CODE_LOGIN = 111
