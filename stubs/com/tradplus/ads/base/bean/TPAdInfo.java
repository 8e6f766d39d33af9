// Stand-in for the TradPlus ad SDK's ad description: one filled ad.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
}
