package unnamed

class NoOpClauseRegistrar : ClauseRegistrar
