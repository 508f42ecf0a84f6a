/*
 * Holds an ano string and an inv amount, both given at construction and read through getters.
 */
package fme;

class DateInv {
	String ano;
	double inv;
	DateInv(String ano, double inv) {
		this.ano = ano;
		this.inv = inv;
	}
	String getAno() {
		return ano;
	}
	double getInv() {
		return inv;
	}
}
