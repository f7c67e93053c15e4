package app.network

import api.vsk.ApiConfig

/**
 * Хранит текущую [ApiConfig] в процессе.
 */
object SessionHolder {

    /**
     * Process-wide and mutable. It is null until a config is assigned.
     */
    var config: ApiConfig? = null

}
