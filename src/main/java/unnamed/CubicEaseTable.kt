/*
 * Supplies a fixed table of 201 floats to PiecewiseInterpolator, which does all the interpolation.
 * The entries never decrease. They start at 0 at index 0 and end at 1 at indices 199 and 200.
 * Index 100 is exactly 0.5, and each pair mirrors the other around it: entry i plus entry 200 − i
 * equals 1. For example, entry 2 is 0.0002 and entry 198 is 0.9998.
 */
package unnamed

/**
 * The table lives in the companion object because a superclass constructor argument cannot read
 * instance members. Every instance therefore receives the same array object.
 */
class CubicEaseTable : PiecewiseInterpolator(table) {
    companion object {
        /**
         * Editing entries can break the rising order and the mirror pattern around index 100,
         * which the current values keep. Changing the count moves the midpoint away from index
         * 100.
         */
        private val table = floatArrayOf(
            0.000000.toFloat(), 0.000000.toFloat(), 0.000200.toFloat(), 0.000400.toFloat(), 0.000800.toFloat(), 0.001200.toFloat(), 0.001700.toFloat(), 0.002400.toFloat(), 0.003100.toFloat(),
            0.003900.toFloat(), 0.004800.toFloat(), 0.005900.toFloat(), 0.007000.toFloat(), 0.008200.toFloat(), 0.009500.toFloat(), 0.011000.toFloat(), 0.012500.toFloat(), 0.014200.toFloat(),
            0.015900.toFloat(), 0.017800.toFloat(), 0.019700.toFloat(), 0.021800.toFloat(), 0.024000.toFloat(), 0.026200.toFloat(), 0.028600.toFloat(), 0.031100.toFloat(), 0.033700.toFloat(),
            0.036400.toFloat(), 0.039200.toFloat(), 0.042200.toFloat(), 0.045200.toFloat(), 0.048400.toFloat(), 0.051600.toFloat(), 0.055000.toFloat(), 0.058500.toFloat(), 0.062100.toFloat(),
            0.065800.toFloat(), 0.069600.toFloat(), 0.073500.toFloat(), 0.077500.toFloat(), 0.081700.toFloat(), 0.085900.toFloat(), 0.090300.toFloat(), 0.094800.toFloat(), 0.099300.toFloat(),
            0.104000.toFloat(), 0.108800.toFloat(), 0.113800.toFloat(), 0.118800.toFloat(), 0.123900.toFloat(), 0.129200.toFloat(), 0.134500.toFloat(), 0.140000.toFloat(), 0.145500.toFloat(),
            0.151200.toFloat(), 0.157000.toFloat(), 0.162900.toFloat(), 0.168800.toFloat(), 0.174900.toFloat(), 0.181100.toFloat(), 0.187400.toFloat(), 0.193800.toFloat(), 0.200300.toFloat(),
            0.206800.toFloat(), 0.213500.toFloat(), 0.220300.toFloat(), 0.227200.toFloat(), 0.234100.toFloat(), 0.241100.toFloat(), 0.248300.toFloat(), 0.255500.toFloat(), 0.262800.toFloat(),
            0.270200.toFloat(), 0.277600.toFloat(), 0.285200.toFloat(), 0.292800.toFloat(), 0.300500.toFloat(), 0.308200.toFloat(), 0.316000.toFloat(), 0.323900.toFloat(), 0.331900.toFloat(),
            0.339900.toFloat(), 0.348000.toFloat(), 0.356100.toFloat(), 0.364300.toFloat(), 0.372500.toFloat(), 0.380800.toFloat(), 0.389100.toFloat(), 0.397500.toFloat(), 0.405900.toFloat(),
            0.414300.toFloat(), 0.422800.toFloat(), 0.431300.toFloat(), 0.439800.toFloat(), 0.448400.toFloat(), 0.457000.toFloat(), 0.465600.toFloat(), 0.474200.toFloat(), 0.482800.toFloat(),
            0.491400.toFloat(), 0.500000.toFloat(), 0.508600.toFloat(), 0.517200.toFloat(), 0.525800.toFloat(), 0.534400.toFloat(), 0.543000.toFloat(), 0.551600.toFloat(), 0.560200.toFloat(),
            0.568700.toFloat(), 0.577200.toFloat(), 0.585700.toFloat(), 0.594100.toFloat(), 0.602500.toFloat(), 0.610900.toFloat(), 0.619200.toFloat(), 0.627500.toFloat(), 0.635700.toFloat(),
            0.643900.toFloat(), 0.652000.toFloat(), 0.660100.toFloat(), 0.668100.toFloat(), 0.676100.toFloat(), 0.684000.toFloat(), 0.691800.toFloat(), 0.699500.toFloat(), 0.707200.toFloat(),
            0.714800.toFloat(), 0.722400.toFloat(), 0.729800.toFloat(), 0.737200.toFloat(), 0.744500.toFloat(), 0.751700.toFloat(), 0.758900.toFloat(), 0.765900.toFloat(), 0.772900.toFloat(),
            0.779700.toFloat(), 0.786500.toFloat(), 0.793200.toFloat(), 0.799700.toFloat(), 0.806200.toFloat(), 0.812600.toFloat(), 0.818900.toFloat(), 0.825100.toFloat(), 0.831200.toFloat(),
            0.837100.toFloat(), 0.843000.toFloat(), 0.848800.toFloat(), 0.854500.toFloat(), 0.860000.toFloat(), 0.865500.toFloat(), 0.870800.toFloat(), 0.876100.toFloat(), 0.881200.toFloat(),
            0.886200.toFloat(), 0.891200.toFloat(), 0.896000.toFloat(), 0.900700.toFloat(), 0.905200.toFloat(), 0.909700.toFloat(), 0.914100.toFloat(), 0.918300.toFloat(), 0.922500.toFloat(),
            0.926500.toFloat(), 0.930400.toFloat(), 0.934200.toFloat(), 0.937900.toFloat(), 0.941500.toFloat(), 0.945000.toFloat(), 0.948400.toFloat(), 0.951600.toFloat(), 0.954800.toFloat(),
            0.957800.toFloat(), 0.960800.toFloat(), 0.963600.toFloat(), 0.966300.toFloat(), 0.968900.toFloat(), 0.971400.toFloat(), 0.973800.toFloat(), 0.976000.toFloat(), 0.978200.toFloat(),
            0.980300.toFloat(), 0.982200.toFloat(), 0.984100.toFloat(), 0.985800.toFloat(), 0.987500.toFloat(), 0.989000.toFloat(), 0.990500.toFloat(), 0.991800.toFloat(), 0.993000.toFloat(),
            0.994100.toFloat(), 0.995200.toFloat(), 0.996100.toFloat(), 0.996900.toFloat(), 0.997600.toFloat(), 0.998300.toFloat(), 0.998800.toFloat(), 0.999200.toFloat(), 0.999600.toFloat(),
            0.999800.toFloat(), 1.000000.toFloat(), 1.000000.toFloat()
        )
    }
}
