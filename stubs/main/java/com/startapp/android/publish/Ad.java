// Stand-in for the StartApp ad SDK: no network, a request is filled at once.
package com.startapp.android.publish;

public class Ad {
}
