package unnamed;

public class ServiceRegistry{

    public static ChainedHandler rootService = null;

    static {
        rootService = new WithdrawSchemeHandler();
        ChainedHandler handlerB = new LaunchDialogHandler();
        InnerChainedHandler handlerC = new InnerChainedHandler();
        TailChainedHandler handlerD = new TailChainedHandler();

        rootService.next = handlerB;
        handlerB.next = handlerC;
        handlerC.next = handlerD;
    }
}
