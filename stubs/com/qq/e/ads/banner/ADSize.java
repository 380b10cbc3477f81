// Stand-in for the Tencent ad SDK (not rebuilt): banner sizes.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
