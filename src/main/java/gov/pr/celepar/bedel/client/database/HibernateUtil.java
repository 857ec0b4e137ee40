/*
 * Keeps one Hibernate session and one real transaction per thread, with the factory built once at
 * class load from hibernate-bedel.cfg.xml. currentTransaction opens or reuses the thread's session
 * and either begins a transaction or raises a nesting counter. Each commitTransaction or
 * rollbackTransaction lowers that counter, and only the call that reaches zero commits or rolls
 * back and closes the session. An inner rollback only sets a flag, which turns the outer commit
 * into a rollback plus an exception. Begin and end calls must pair up on the same thread.
 */
package gov.pr.celepar.bedel.client.database;

import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public class HibernateUtil {

	private static SessionFactory sessionFactory;

	private static final Configuration configuration;

	/**
	 * Each of these four ThreadLocals is private to the calling thread, so a session or
	 * transaction opened on one thread is never seen by another.
	 */
	private static final ThreadLocal<Session> session = new ThreadLocal<Session>();

	private static final ThreadLocal<Transaction> transaction = new ThreadLocal<Transaction>();

	/**
	 * Nesting depth of currentTransaction calls; null means no counted transaction, and
	 * closeSession flushes only while it is null.
	 */
	private static final ThreadLocal<Integer> count = new ThreadLocal<Integer>();

	private static final ThreadLocal<Boolean> rollback = new ThreadLocal<Boolean>();

	static {
		try {
			configuration = new Configuration();
			sessionFactory = configuration.configure("hibernate-bedel.cfg.xml").buildSessionFactory();
		} catch (Exception ex) {
			throw new RuntimeException("[HibernateUtil] Problema de configuração: " + ex.getMessage(), ex);
		}
	}

	public static Session currentSession() throws Exception {
		if ((session.get() == null) || (!session.get().isOpen())) {
			session.set(sessionFactory.openSession());
		}
		// Reapplied on every call, so changes are flushed only when the transaction commits, not
		// before queries.
		session.get().setFlushMode(FlushMode.COMMIT);
		return session.get();
	}

	public static boolean closeSession() throws Exception {
		// While the thread has a transaction, nothing is closed and false is returned; callers
		// that must close clear the transaction first.
		if (transaction.get() != null) {
			return false;
		}
		if (session.get() != null) {
			if ((session.get().isOpen()) && (count.get() == null)) {
				session.get().flush();
			}
			if (session.get().isConnected()) {
				session.get().disconnect();
			}
			session.get().close();
		}
		session.set(null);
		return true;
	}

	public static void currentTransaction() throws Exception {
		try {
			currentSession();
		} catch (Exception e) {
			throw new Exception("Erro ao obter sessão do Hibernate: " + e.getMessage(), e);
		}
		if (transaction.get() != null) {
			count.set(count.get() + 1);
		} else {
			transaction.set(session.get().beginTransaction());
			count.set(1);
			rollback.set(false);
		}
	}

	public static void commitTransaction() throws Exception {
		if (transaction.get() == null) {
			throw new Exception("Não existe transação associada a esta sessão!");
		}

		// Example: after two currentTransaction calls, the first commit drops count from 2 to 1
		// and returns; the second drops it to 0 and does the real commit.
		if (count.get() != null) {
			count.set(count.get() - 1);
			if (count.get() > 0) {
				return;
			}

			if (rollback.get()) {
				transaction.get().rollback();
				// The transaction is cleared before closeSession because closeSession refuses to
				// close while a transaction is set. count is still 0 there, not null, so the rolled
				// back changes are not flushed.
				transaction.set(null);
				closeSession();
				count.set(null);
				throw new Exception(
						"Você esperava um \"COMMIT\", mas no lugar um \"ROLLBACK\" foi executado. Verifique a execução do seu "
								+ "código. Provavelmente alguma transação aninhada executou um \"ROLLBACK\"" + "mas não "
								+ "foi lançada excessão para a classe que a chamou tratar e executar " + "\"ROLLBACK\""
								+ " também. Lembre-se:"
								+ "Hibernate não suporta transações aninhadas. A classe HibernateUtil somente provê uma maneira de sempre"
								+ "utilizar a mesma transação.");
			}
			transaction.get().commit();
			count.set(null);
			transaction.set(null);
			closeSession();
		} else {
			throw new Exception("Não existe transação associada a esta sessão!");
		}
	}

	public static void rollbackTransaction() throws Exception {
		if (transaction.get() == null) {
			// This is reached when commitTransaction already rolled back because of a nested
			// rollback and left the flag set; clearing it lets a later call get the usual message.
			if (Boolean.TRUE.equals(rollback.get())) {
				rollback.set(false);
				throw new Exception("\"ROLLBACK\" já executado por um commit.");
			}
			throw new Exception("Não existe transação associada a esta sessão!");
		}

		if (count.get() != null) {
			count.set(count.get() - 1);
			if (count.get() > 0) {
				rollback.set(true);
				return;
			}
			transaction.get().rollback();
			transaction.set(null);
			rollback.set(false);
			// count is still 0 here, not null, so closeSession closes without flushing the
			// rolled-back changes.
			closeSession();
			count.set(null);
		} else {
			throw new Exception("Não existe transação associada a esta sessão!");
		}
	}

	public static void shutdown() throws Exception {
		// Fecha a sessão corrente
		closeSession();

		session.set(null);
		transaction.set(null);
		count.set(null);

		// Fecha a sessionFactory
		sessionFactory.close();
		configuration.setInterceptor(null);
	}

	public static Configuration getConfiguration() {
		return configuration;
	}

	/**
	 * Retorna a sessionFactory utilizada nas transações
	 * 
	 * @return SessionFactory
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * Fecha a sessão corrente e seta uma nova sessionFactory
	 * 
	 * @param sessionFactory
	 *            a ser injetada
	 * @throws Exception
	 *             caso falhe o fechamento da sessão corrente
	 */
	public static void setSessionFactory(SessionFactory sessionFactory) throws Exception {
		// When no transaction is open, the calling thread's session is closed before the factory
		// is replaced.
		closeSession();
		HibernateUtil.sessionFactory = sessionFactory;
	}

}
