package gov.pr.celepar.bedel.util;

import gov.pr.celepar.bedel.pojo.Servico;

import java.util.Comparator;

 /**
 * Classe para ordenação por Atributo Sistema.nomeSistema e posteriormente por NomeServico.   
 */
public class ServicoComparator implements Comparator{

	/**
	 * Orders by system name, then by service name. A null name throws NullPointerException.
	 */
	public int compare(Object servico1, Object servico2) {
		if (servico1 instanceof Servico && servico2 instanceof Servico){
			//Comparando o nome do sistema.			
			String sistemaNome1 = ((Servico)servico1).getId().getSistema().getNomeSistema();
			String sistemaNome2 = ((Servico)servico2).getId().getSistema().getNomeSistema();
			if (sistemaNome1.compareTo(sistemaNome2)!=0){
				return sistemaNome1.compareTo(sistemaNome2);
			}else{
				//Comparando o nome do servico.
				String nomeServico1 = ((Servico)servico1).getId().getNomeServico();
				String nomeServico2 = ((Servico)servico2).getId().getNomeServico();
				return nomeServico1.compareTo(nomeServico2);
			}
		}
		// Any argument that is not a Servico compares equal to everything.
		return 0;				
	}	
}
