package gov.pr.celepar.bedel.client.facade;

/**
 * Funcionalidade: Classe pai de todas facades auxiliadas.
 */ 

public class SuperFacade {
	
}
