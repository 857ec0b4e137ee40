package gov.pr.celepar.framework.exception;

/**
 * Stand-in: exceção do framework do fabricante, que nenhum repositório publica.
 * Só os construtores que o Bedel chama.
 */
public class ApplicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ApplicationException(String mensagem) {
		super(mensagem);
	}

	public ApplicationException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}

	public ApplicationException(String mensagem, Throwable causa, int nivel) {
		super(mensagem, causa);
	}
}
