package unnamed

class SimpleClauseRegistrar : ClauseRegistrar
