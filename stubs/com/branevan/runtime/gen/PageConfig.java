// Stand-in for the script rendering engine's generated data type (com.branevan.runtime.gen); no member is read.
package com.branevan.runtime.gen;

public class PageConfig {
}
