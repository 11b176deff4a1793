package unnamed

/**
 * Интерфейс таймера
 */
interface Timer {

    /**
     * Отдает время в миллисекундах
     * @return long
     */
    fun getTimeMillis(): Long

    /**
     * Устанавливает время в миллисекундах
     * @param progress long
     */
    fun setTimeMillis(progress: Long)

    /**
     * Устанавливает время в миллисекундах
     * @param targetSpinnerTimeMillis long
     */
    fun setDuration(targetSpinnerTimeMillis: Long)

    /**
     * Добавление лисенера
     * @param listener listener
     */
    fun addListener(listener: ViewsListener)

    /**
     * Удаление лисенера
     * @param listener listener
     */
    fun removeListener(listener: ViewsListener)
}
