/*
 * Holds a name with an untyped data object, both given at construction.
 */
package fme;

class Candidat {
	String nome;
	Object dados;
	Candidat(String nome, Object dados) {
		this.nome = nome;
		this.dados = dados;
	}
}
