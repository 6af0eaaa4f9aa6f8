package unnamed

class RunnableAction(private val action: () -> Unit): Action {

    override fun run() {
        action()
    }
}
