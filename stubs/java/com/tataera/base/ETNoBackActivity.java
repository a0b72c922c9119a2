// Stand-in for the SDK's activity base of screens without a back button.
package com.tataera.base;

public class ETNoBackActivity extends ETActivity {
}
