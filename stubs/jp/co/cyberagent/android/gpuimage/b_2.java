package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's image filter host (type only).
 */
public class b_2 {
}
