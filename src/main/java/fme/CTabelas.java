/*
 * Holds the program's lookup tables as static fields, each built at class load from a name string,
 * plus filtered views that wrap some of them. Static fields initialize in textual order, so each
 * F1 view must be declared after its base. Constructing CTabelas appends a subset of the tables to
 * the static Tabelas list and creates Doc1 and ElegProm. getTabByName searches only that list, so
 * a table left out of the constructor cannot be found by name.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

public class CTabelas {
	/**
	 * The registry that getTabByName searches. It is filled only by the constructor, in the order
	 * written, and as a static field it is shared by every instance.
	 */
	static Vector<CTabela> Tabelas = new Vector<CTabela>();;
	static CTabela Distritos = new CTabela("Distritos");
	static CTabela Concelhos = new CTabela("Concelhos");
	static CTabela Freguesias = new CTabela("Freguesias");
	static CTabela TipologiaBeneficiario = new CTabela("Beneficiario");
	static CTabela FormExploracao = new CTabela("Fexploracao");
	static CTabela RubricaInv = new CTabela("rubricaInvest");
	static CTabela EstadosCivis = new CTabela("EstadoCivil");
	/**
	 * Each view takes the base's row Vector reference at this point. If the base later swaps in a
	 * new Vector, the view keeps the old one until clear_filter or a filter call re-reads
	 * base.data_table.
	 */
	static CTabelaF1 DistritosF1 = new CTabelaF1(Distritos);
	static CTabelaF1 ConcelhosF1 = new CTabelaF1(Concelhos);
	static CTabelaF1 FreguesiasF1 = new CTabelaF1(Freguesias);
	/**
	 * Named "rubricaInvestF1", which is the exact prefix FilteredCellEditor tests for the Caract3T
	 * table.
	 */
	static CTabelaF1 RubricaInvestF1 = new CTabelaF1(RubricaInv);
	static CTabelaF1 TipologiaBeneficiarioF1 = new CTabelaF1(
			TipologiaBeneficiario);
	static CTabela NUTS2 = new CTabela("NUT2");
	static CTabela AlturaVege = new CTabela("alturaVege");
	static CTabela RegimeIVA = new CTabela("RegimeIVA");
	static CTabela SectAct = new CTabela("SectAct");
	static CTabela TipoEnt = new CTabela("TipoEnt");
	static CTabela NUTS3 = new CTabela("NUT3");
	static CTabela Programa = new CTabela("programa");
	static CTabela CaracterizaOperacao = new CTabela("CaracterizaOpera");
	/**
	 * Built without a name string, yet still registered in Tabelas by the constructor.
	 */
	static CTabela LocalizacaoQCA = new CTabela();
	static CTabela LocalInvestimentos = new CTabela();
	static CTabela LocalInv_Tipologia = new CTabela("Tipologia");
	/**
	 * These views are named "TipologiaF1" and "SubRegiaoF1". The cell editor's prefix tests on
	 * "Tipologia" and "SubRegiao" match both the views and their bases.
	 */
	static CTabelaF1 LocalInv_TipologiaF1 = new CTabelaF1(LocalInv_Tipologia);
	static CTabela LocalInv_SubReg = new CTabela("SubRegiao");
	static CTabelaF1 LocalInv_SubRegF1 = new CTabelaF1(LocalInv_SubReg);
	static CTabela PROF = new CTabela("PROF");
	static CTabela ValorUni = new CTabela("ValorUni");
	static CTabela SimNao = new CTabela("SimNao");
	static CTabela Anos = new CTabela("ano");
	static CTabela numAnos = new CTabela("numAnos");
	static CTabela Iva = new CTabela("Iva");
	static CTabela TipoRegisto = new CTabela("TipoRegisto");
	static CTabela CaractLocais = new CTabela();
	static CTabela CaractLocais_Local = new CTabela("locais");
	static CTabela Ordens = new CTabela("ordens");
	static CTabela CaractLocais_ExposicaoDomin = new CTabela("Exposicao");
	static CTabela CaractLocais_Profundidade = new CTabela("Profundidade");
	static CTabela CaractLocais_Afloramentos = new CTabela("AflorRoc");
	static CTabela CaractLocais_Textura = new CTabela("Textura");
	static CTabela CaractLocais_SubstratoRoc = new CTabela("SubRoc");
	static CTabela CaractLocais_ElementosGross = new CTabela("ElemsGross");
	static CTabela CaractLocais_ClasseRec = new CTabela("Declive");
	static CTabela CaractLocais_TipoVegetacao = new CTabela("TipoVege");
	static CTabela CaractLocais_AbundaciaVege = new CTabela("AbunVege");
	static CTabela CaractLocais_EspeciePri = new CTabela("EspeciePrincipal");
	static CTabela CaractLocais_Especie = new CTabela("Especies");
	static CTabela CaractLocais_ObjectivoProd = new CTabela("_ObjProd");
	static CTabela CaractLocais_LimpezaMato1 = new CTabela("Limpeza");
	static CTabela CaractLocais_LimpezaMato2 = new CTabela("Limpeza_Matos");
	static CTabela CaractLocais_Ripagem = new CTabela("Ripagem");
	static CTabela CaractLocais_Subsolagem = new CTabela("Subsolagem");
	static CTabela CaractLocais_ValaComoro = new CTabela("Vala");
	static CTabela CaractLocais_Lavoura = new CTabela("Lavoura");
	static CTabela CaractLocais_Marcacao = new CTabela("Marcacao");
	static CTabela CaractLocais_Destruicao = new CTabela("Destruicao");
	/**
	 * Several fields share a name string. "SimNao" is used here and by CaractInterv_AlargCaminho
	 * and CaractInterv_Propria, and "_perc_intervencao" by most CaractInvest_ fields. Each field
	 * is still a separate object.
	 */
	static CTabela CaractLocais_PrepTerreno = new CTabela("PreparacaoTerreno");
	static CTabela CaractLocais_EspecieInstall = new CTabela("Especies");
	static CTabela CaractLocais_PlantaSementeira = new CTabela(
			"Plantacao_Sementeira");
	static CTabela CaractLocais_VolumeContentor = new CTabela(
			"Volume_Contentor");
	/**
	 * Named "Volume_ContentorF1". The cell editor's "Volume" prefix test matches it as well as its
	 * base.
	 */
	static CTabelaF1 CaractLocais_VolumeContentorF1 = new CTabelaF1(
			CaractLocais_VolumeContentor);
	static CTabela CaractLocais_Protectores = new CTabela("SimNao");
	static CTabela CaractLocais_Adubacao = new CTabela("Adubacao");
	static CTabela CaractLocais_AplicaLoc = new CTabela("Aplicacao_Adubo");
	/**
	 * Named "Aplicacao_AduboF1", the exact prefix the cell editor checks before calling the adubo
	 * routine.
	 */
	static CTabelaF1 CaractLocais_AplicaLocF1 = new CTabelaF1(
			CaractLocais_AplicaLoc);
	static CTabela CaractLocais_OcupacaoAgri = new CTabela("OcupacaoAgri");
	static CTabela CaractLocais_Sinalizacao = new CTabela("_sinalizacao");
	static CTabela CaractLocais_Rolagem = new CTabela("_rolagem");
	static CTabela CaractLocais_ControloVegetacao = new CTabela(
			"_controle_vegetacao");
	static CTabela CaractLocais_PercIntervencao = new CTabela(
			"_perc_intervencao");
	static CTabela CaractInvest_Local = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Adensamento = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_PercArea = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Poda = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Rolagem = new CTabela("_rolagem");
	static CTabela CaractInvest_ArvPodar = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Cap = new CTabela("_cap");
	static CTabela CaractInvest_Desrama = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_ArvDesrama = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_AlturaDesrama = new CTabela("_alt_desramacao");
	static CTabela CaractInvest_SelVaras = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_VarasRetirar = new CTabela("_varas_retirar");
	static CTabela CaractInvest_IdadeVaras = new CTabela("_idade_varas");
	static CTabela CaractInvest_InstalElems = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_AreaInstal = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_TrataFito = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_InstalCulturas = new CTabela(
			"_perc_intervencao");
	static CTabela CaractInvest_RemocaoMaterial = new CTabela(
			"_perc_intervencao");
	static CTabela CaractInvest_InstalEspecie = new CTabela("_perc_intervencao");
	static CTabela CaractInvest_Outras = new CTabela("_perc_intervencao");
	static CTabela CaractInterv_Investimento = new CTabela("Investimento");
	static CTabela CaractInterv_Declive = new CTabela("Declive");
	static CTabela CaractInterv_SubRoc = new CTabela("SubRoc");
	static CTabela CaractInterv_ElemsGross = new CTabela("ElemsGross");
	static CTabela CaractInterv_TipoVegetacao = new CTabela("TipoVege");
	static CTabela CaractInterv_EstadoCaminho = new CTabela("EstadoCaminho");
	static CTabela CaractInterv_AlargCaminho = new CTabela("SimNao");
	static CTabela CaractInterv_Propria = new CTabela("SimNao");
	static CTabela RetiraPlantas = new CTabela("plantasretirar");
	static CTabela AlturaPlantas = new CTabela("alturaplantas");
	static CTabela CAP = new CTabela("CAP");
	static CTabela CAPpodas = new CTabela("_cap");
	static CTabela AltDesrama = new CTabela("alturadesramacao");
	static CTabela DiamColos = new CTabela("diametrocolos");
	static CTabela Solo = new CTabela("solo");
	static CTabela Entrelinhas = new CTabela("entrelinhas");
	static CTabela Passagens = new CTabela("passagens");
	static CTabela Tratamento = new CTabela("tratamento");
	static CTabela Caract3T_UnidadeFisica = new CTabela("UniFisc");
	static CTabela Caract3T_Rubrica = new CTabela("Rubrica");
	/**
	 * Doc1 and ElegProm are assigned only inside the constructor, so they are null until a
	 * CTabelas has been created.
	 */
	static CTabela Doc1;
	static CTabela ElegProm;
	static CTabela CondicoesTrabalho = new CTabela("CondicoesTrabalho");
	static CTabelaF1 CondicoesTrabalhoF1 = new CTabelaF1(CondicoesTrabalho);
	static CTabela Vegetacao = new CTabela("Vegetacao");
	static CTabelaF1 VegetacaoF1 = new CTabelaF1(Vegetacao);
	static CTabela TipoPreparacaoTerreno = new CTabela("TipoPreparacaoTerreno");
	static CTabela Solo2 = new CTabela("Solo2");
	static CTabelaF1 Solo2F1 = new CTabelaF1(Solo2);
	static CTabela DecliveMedio = new CTabela("DecliveMedio");
	static CTabela TipoInstalacao = new CTabela("TipoInstalacao");
	static CTabela Operacoes = new CTabela("Operacoes");
	static CTabelaF1 OperacoesF1 = new CTabelaF1(Operacoes);
	static CTabela AccoesComplementares = new CTabela("AccoesComplementares");
	static CTabela RubricaLocInfra = new CTabela("RubricaLocInfra");
	static CTabela Protectores = new CTabela("protectores");
	/**
	 * Wraps CaractLocais_Especie and is named "EspeciesF1". It is declared after its base so that
	 * the base already exists. CaractLocais_EspecieInstall also carries the name "Especies" but is
	 * a different object.
	 */
	static CTabelaF1 EspeciesF1 = new CTabelaF1(CaractLocais_Especie);
	
	

	/**
	 * Each call appends all these entries again. Because getTabByName returns the first match, the
	 * earliest registration of a name is the one found.
	 */
	public CTabelas() {
		Tabelas.addElement(Distritos);
		Tabelas.addElement(Concelhos);
		Tabelas.addElement(TipologiaBeneficiario);
		Tabelas.addElement(RegimeIVA);
		Tabelas.addElement(SectAct);
		Tabelas.addElement(TipoEnt);
		Tabelas.addElement(NUTS3);
		Tabelas.addElement(CaracterizaOperacao);
		Tabelas.addElement(LocalizacaoQCA);
		Tabelas.addElement(LocalInvestimentos);
		Tabelas.addElement(CaractLocais);
		Tabelas.addElement(CaractLocais_Local);
		Tabelas.addElement(Ordens);
		Tabelas.addElement(CaractLocais_ExposicaoDomin);
		Tabelas.addElement(CaractInterv_Investimento);
		// Doc1 and ElegProm are created and registered in the same expression, which places them
		// at this point in the search order.
		Tabelas.addElement(Doc1 = new CTabela("Doc1"));
		Tabelas.addElement(CaractLocais_EspeciePri);
		Tabelas.addElement(ElegProm = new CTabela("ElegProm"));
		Tabelas.addElement(EstadosCivis);
		Tabelas.addElement(CondicoesTrabalho);
		Tabelas.addElement(Vegetacao);
		Tabelas.addElement(TipoPreparacaoTerreno);
		Tabelas.addElement(Solo2);
		Tabelas.addElement(DecliveMedio);
		Tabelas.addElement(TipoInstalacao);
	}

	/**
	 * Linear search by exact name over Tabelas in registration order. Returns the first table
	 * whose name equals _name.
	 */
	public static CTabela getTabByName(String _name) {
		CTabela ctab;

		for (int i = 0; i < Tabelas.size(); i++) {
			ctab = Tabelas.elementAt(i);
			if (ctab.name.equals(_name))
				return ctab;
		}

		// When nothing matches, it shows a modal message dialog that names the requested table and
		// waits until the user closes it. It then returns null, so callers must check for null.
		JOptionPane.showMessageDialog(null, "tabela " + _name + " ?");
		return null;
	}
}
