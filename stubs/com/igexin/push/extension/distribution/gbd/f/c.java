/*
 * Stand-in for an obfuscated listener type of the Getui push SDK's HTTP plug-in, which the tree's
 * gbd.f.d keeps; the SDK is not served here.
 */
package com.igexin.push.extension.distribution.gbd.f;

public interface c {
}
