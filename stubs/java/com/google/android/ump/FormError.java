// Stand-in for UMP's form error: the stand-in's forms never fail.
package com.google.android.ump;

public class FormError {
}
