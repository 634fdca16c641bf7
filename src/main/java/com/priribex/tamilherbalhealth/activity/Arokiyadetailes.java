package com.priribex.tamilherbalhealth.activity;

/**
 * Shows one health question ("title") and its answer ("data"), on the powder detail screen. It is
 * opened with no "kunam", so that line stays empty.
 */
public class Arokiyadetailes extends podi_detailes {
}
