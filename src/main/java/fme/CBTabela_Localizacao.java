package fme;

/**
 * Declared as the type of CBData.Localizacao and Frame_PG5_Localizacao.localizacao; never built.
 */
class CBTabela_Localizacao extends CBTabela {
}
