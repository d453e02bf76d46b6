/*
 * Stand-in for an obfuscated base class of the Getui push SDK (its network task), which the tree's
 * com.igexin.push.f.a.b extends; the SDK is not served here. It adds nothing.
 */
package com.igexin.b.a.d;

public abstract class a_2 {
}
