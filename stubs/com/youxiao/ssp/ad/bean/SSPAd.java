// Stand-in for the youxiao SSP ad SDK's SSPAd (com.youxiao.ssp.ad.bean), written from the app's
// callers, which use it only as a callback parameter type; no ad is ever made.
package com.youxiao.ssp.ad.bean;

public class SSPAd {
}
