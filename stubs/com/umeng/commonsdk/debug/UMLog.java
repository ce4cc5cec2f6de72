// Stand-in for the Umeng SDK's debug log holder; nothing here calls into it.
package com.umeng.commonsdk.debug;

public class UMLog {
}
