// Stand-in for the SDK's signed-in user (sign-in is not rebuilt).
package com.tataera.user;

public interface at {
    String c();

    String d();

    String e();

    String j();
}
