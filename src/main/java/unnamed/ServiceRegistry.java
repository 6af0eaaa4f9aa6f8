package unnamed;

public class ServiceRegistry{

    public static ChainedHandler rootService = null;

    static {
        rootService = new WithdrawSchemeHandler();
        ChainedHandler handlerB = new LaunchDialogHandler();
        ChainedHandler handlerC = new JsonSchemeHandler();

        rootService.next = handlerB;
        handlerB.next = handlerC;
        // the last link, TailChainedHandler, exists nowhere in the tree
    }
}
